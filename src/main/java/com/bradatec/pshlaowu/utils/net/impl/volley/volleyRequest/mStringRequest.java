package com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bradatec.pshlaowu.utils.net.impl.volley.other.mHttpClassTemp;

import java.nio.charset.StandardCharsets;

/**
 * POST 表单(或 GET)请求，响应按 UTF-8 文本读取
 */
public class mStringRequest extends Request<String> implements mHttpClassTemp {
    private final Response.Listener<String> listener;
    private int statusCode;

    public mStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        statusCode = response.statusCode;
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        if (error.networkResponse != null)
            statusCode = error.networkResponse.statusCode;
        return super.parseNetworkError(error);
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }

    @Override
    public int getStusCode() {
        return statusCode;
    }
}
