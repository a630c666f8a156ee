/*
 * Volley request that decodes the body as UTF-8 and parses it into a JSONObject for the listener.
 * Body text that is not a json object becomes a ParseError for the error listener.
 */
package com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST 表单(或 GET)请求，响应按 UTF-8 解析为 JSONObject
 */
public class mJsonObjectRequest extends mBaseRequest<JSONObject> {
    public mJsonObjectRequest(int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    Response<JSONObject> parse(NetworkResponse response) {
        try {
            // UTF-8 is used whatever charset the headers name; e.g. the body [1,2] fails here
            // because it is an array, not an object.
            return Response.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
