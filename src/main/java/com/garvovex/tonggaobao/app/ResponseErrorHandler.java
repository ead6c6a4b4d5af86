/*
 * Maps any throwable from a request to one toast: the error is first logged as a warning, then
 * matched by type against network, timeout, HTTP and parsing failures to pick a fixed message.
 */
package com.garvovex.tonggaobao.app;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Last stop of every request error that RxErrorHandler receives (after the presenters' retries):
 * the user is told in a toast what kind of failure it was.
 */
public class ResponseErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.w(t);
        // Fallback for any type not matched below, such as an IllegalStateException.
        String message = "未知错误";
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            message = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (t instanceof HttpException) {
            // The status code is appended, so a 503 response shows the server-error text followed
            // by (503).
            message = "服务器发生错误(" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException || t instanceof JSONException) {
            message = "数据解析错误";
        }
        ArmsUtils.makeText(context, message);
    }
}
