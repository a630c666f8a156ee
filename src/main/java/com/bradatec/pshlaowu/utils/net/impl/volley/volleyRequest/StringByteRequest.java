package com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bradatec.pshlaowu.utils.net.impl.volley.other.mHttpClassTemp;

/**
 * POST 表单(或 GET)请求，响应为原始字节
 */
public class StringByteRequest extends Request<byte[]> implements mHttpClassTemp {
    private final Response.Listener<byte[]> listener;
    private int statusCode;

    public StringByteRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        statusCode = response.statusCode;
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        if (error.networkResponse != null)
            statusCode = error.networkResponse.statusCode;
        return super.parseNetworkError(error);
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }

    @Override
    public int getStusCode() {
        return statusCode;
    }
}
