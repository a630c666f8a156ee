/*
 * Base for the request types in this package. Volley calls parseNetworkResponse, which stores the
 * status code and delegates to the subclass's parse; deliverResponse then passes the parsed value
 * to the success listener. Errors pass through parseNetworkError, which also records the status
 * when the server sent a response.
 */
package com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bradatec.pshlaowu.utils.net.impl.volley.other.mHttpClassTemp;

/**
 * 各请求共用：记下响应(成功或出错)的 http 状态码供 getStusCode 读取，把 parse 的结果交给 listener
 */
public abstract class mBaseRequest<T> extends Request<T> implements mHttpClassTemp {
    private final Response.Listener<T> listener;
    /**
     * Stays 0 until a response, or an error carrying a response, arrives; e.g. a timeout with no
     * response leaves it 0.
     */
    private int statusCode;

    mBaseRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * 解析响应体
     */
    abstract Response<T> parse(NetworkResponse response);

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        statusCode = response.statusCode;
        return parse(response);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        if (error.networkResponse != null)
            statusCode = error.networkResponse.statusCode;
        // The error itself is passed on unchanged.
        return super.parseNetworkError(error);
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public int getStusCode() {
        return statusCode;
    }
}
