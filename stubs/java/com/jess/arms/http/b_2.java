/*
 * Stand-in for MVPArms' GlobalHttpHandler (short name): sees every response body
 * (a(String, Chain, Response) = onHttpResultResponse) and every request before it goes out
 * (a(Chain, Request) = onHttpRequestBefore).
 */
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface b_2 {
    Response a(String httpResult, Interceptor.Chain chain, Response response);

    Request a(Interceptor.Chain chain, Request request);
}
