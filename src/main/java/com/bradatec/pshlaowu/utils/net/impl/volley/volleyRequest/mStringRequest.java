/*
 * Volley request that turns the body into text using the charset the response headers name, and
 * hands the string to the listener.
 */
package com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * POST 表单(或 GET)请求，响应按其 charset 读取(未标明时按 ISO-8859-1，同 Volley 的 StringRequest)
 */
public class mStringRequest extends mBaseRequest<String> {
    public mStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    Response<String> parse(NetworkResponse response) {
        // e.g. "Content-Type: text/html; charset=utf-8" decodes as UTF-8; cache headers come from
        // the same response.
        return Response.success(new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers))), HttpHeaderParser.parseCacheHeaders(response));
    }
}
