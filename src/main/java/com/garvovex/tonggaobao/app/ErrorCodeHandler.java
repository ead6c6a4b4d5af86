/*
 * A global HTTP hook that checks each response body for a logged-out error code and passes
 * requests through unchanged. When the JSON body carries errcode 1002, it posts a log_out message
 * with what = 900 through ArmsUtils. The response object is always returned as received.
 */
package com.garvovex.tonggaobao.app;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.ArmsUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCodeHandler implements GlobalHttpHandler {
    private Context context;

    public ErrorCodeHandler(Context context) {
        this.context = context;
    }

    /**
     * 解析每一次请求的结果,errcode为1002时发出退出登录的通知
     *
     * @param result
     * @param chain
     * @param response
     * @return
     */
    @Override
    public Response onHttpResultResponse(String result, Interceptor.Chain chain, Response response) {
        // A body that is not a JSON object throws JSONException, which is swallowed, so such
        // responses pass through without any message being posted.
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject object = new JSONObject(result);
                if (object.has("errcode")) {
                    // getString also converts a numeric value to text, so both 1002 and "1002" in
                    // the body match below.
                    String errcode = object.getString("errcode");
                    if ("1002".equals(errcode)) {
                        ArmsUtils.postMessage("log_out", 900, "");
                    }
                }
            }
        } catch (JSONException e) {
        }
        return response;
    }

    /**
     * 请求发出前的处理,此处原样返回request
     *
     * @param chain
     * @param request
     * @return
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }
}
