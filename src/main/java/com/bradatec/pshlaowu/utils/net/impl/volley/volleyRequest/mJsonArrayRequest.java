package com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bradatec.pshlaowu.utils.net.impl.volley.other.mHttpClassTemp;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * POST 表单(或 GET)请求，响应按 UTF-8 解析为 JSONArray
 */
public class mJsonArrayRequest extends Request<JSONArray> implements mHttpClassTemp {
    private final Response.Listener<JSONArray> listener;
    private int statusCode;

    public mJsonArrayRequest(int method, String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        statusCode = response.statusCode;
        try {
            return Response.success(new JSONArray(new String(response.data, StandardCharsets.UTF_8)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        if (error.networkResponse != null)
            statusCode = error.networkResponse.statusCode;
        return super.parseNetworkError(error);
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        listener.onResponse(response);
    }

    @Override
    public int getStusCode() {
        return statusCode;
    }
}
