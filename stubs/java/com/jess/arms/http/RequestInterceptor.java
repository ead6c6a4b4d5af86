/*
 * Stand-in for MVPArms' RequestInterceptor: hands each request to the global HTTP handler before
 * it goes out, and each response with its text body (null for a non-text body) after it comes
 * back; the body is read from a copy, so the response stays intact for Retrofit.
 */
package com.jess.arms.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestInterceptor implements Interceptor {
    private static final long MAX_PEEK = 1024L * 1024L;

    private final GlobalHttpHandler handler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.onHttpRequestBefore(chain, request);
        }
        Response response = chain.proceed(request);
        if (handler == null) {
            return response;
        }
        String bodyString = null;
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            bodyString = response.peekBody(MAX_PEEK).string();
        }
        return handler.onHttpResultResponse(bodyString, chain, response);
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("plain") || subtype.contains("html");
    }

    /** How much of each call is logged; the app turns logging off. */
    public enum Level {
        /**
         * Only NONE exists here; MVPArms' Level also has REQUEST, RESPONSE and ALL, which make the
         * interceptor log requests, responses or both.
         */
        NONE
    }
}
