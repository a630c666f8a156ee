/*
 * Volley request that hands the response body to the listener as raw bytes, with the status code
 * recorded by mBaseRequest.
 */
package com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * POST 表单(或 GET)请求，响应为原始字节
 */
public class StringByteRequest extends mBaseRequest<byte[]> {
    public StringByteRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    Response<byte[]> parse(NetworkResponse response) {
        // No decoding is done; cache headers come from the same response.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
