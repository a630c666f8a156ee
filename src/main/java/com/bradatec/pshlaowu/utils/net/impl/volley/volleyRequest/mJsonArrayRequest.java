/*
 * Volley request that decodes the body as UTF-8 and parses it into a JSONArray for the listener.
 * Body text that is not a json array becomes a ParseError for the error listener.
 */
package com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * POST 表单(或 GET)请求，响应按 UTF-8 解析为 JSONArray
 */
public class mJsonArrayRequest extends mBaseRequest<JSONArray> {
    public mJsonArrayRequest(int method, String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    Response<JSONArray> parse(NetworkResponse response) {
        try {
            // UTF-8 is used whatever charset the headers name; e.g. the body {"a":1} fails here
            // because it is an object, not an array.
            return Response.success(new JSONArray(new String(response.data, StandardCharsets.UTF_8)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
