/*
 * Connects one Volley request to the app's INetEvent callbacks. The constructor creates a single
 * BaseHttpResponse and two listeners. Each listener fills that response from the IRequest and from
 * the Volley request, reports it to mEvent, and then removes this adapter's key from its
 * BaseNetUtil owner. The fields request, key and Parent are not set by the constructor, so they
 * must be assigned before either listener runs or Cancel is called. Cancel stops the Volley
 * request, removes the entry and reports onCancel with the same response object.
 */
package com.bradatec.pshlaowu.utils.net.impl.volley.other;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.impl.BaseNetUtil;

import java.util.HashMap;

/**
 * T is the parsed body type that Volley passes to OkListener, and it is stored as the response
 * data.
 */
public class VolleyNetAdapter<T> {

    public INetEvent mEvent;
    public IRequest mRequest;
    public Request request;
    public String key;
    public BaseNetUtil Parent;

    /**
     * The Volley request is cancelled first, so Volley does not deliver its response to OkListener
     * or ErrListener after onCancel has been reported.
     */
    public void Cancel() {
        request.cancel();
        _Cancel();
        bresponse.setRequestExpendTime(mRequest.getExpendTime());
        // Only the time and the message are updated here, so fields set by an earlier listener
        // call stay on the shared response.
        bresponse.setErrorMsg("request Cancel");
        mEvent.onCancel(bresponse);
    }

    protected void _Cancel() {
        Parent.RemoveRequest(key);
    }

    public VolleyNetAdapter(IRequest request, INetEvent event) {
        this.mRequest = request;
        this.mEvent = event;
        // Both listeners and Cancel share this one response object, and each call overwrites its
        // fields in place.
        bresponse = new BaseHttpResponse();
        // The listeners are built here so they exist before the Volley request is built with them.
        InitClass();
    }

    protected void InitClass() {
        //加载失败
        ErrListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                bresponse.setRequestExpendTime(mRequest.getExpendTime());
                bresponse.setErrorMsg(error.getMessage());
                bresponse.setData(error.getMessage());
                // This cast needs the Volley request to implement mHttpClassTemp; any other
                // request type throws ClassCastException.
                bresponse.setStatusCode(((mHttpClassTemp)request).getStusCode());
                bresponse.setRequestTypeId(mRequest.getRequestTypeId());
                bresponse.setHttpResponseMode(mRequest.getHttpResponseMode());
                try {
                    bresponse.setHeands(((mHttpClassTemp)request).getHeaders());
                } catch (AuthFailureError authFailureError) {
                    authFailureError.printStackTrace();
                    bresponse.setHeands(new HashMap<String, String>());
                    MLog.e("INetUtilVolley","获取head出错");
                }
                mEvent.onResponseError(bresponse);
                // The adapter is removed from its owner only after the error is reported.
                _Cancel();
            }
        };
        OkListener = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                bresponse.setRequestExpendTime(mRequest.getExpendTime());
                bresponse.setData(response);
                bresponse.setRequestTypeId(mRequest.getRequestTypeId());
                bresponse.setHttpResponseMode(mRequest.getHttpResponseMode());
                bresponse.setStatusCode(((mHttpClassTemp)request).getStusCode());
                try {
                    bresponse.setHeands(((mHttpClassTemp)request).getHeaders());
                } catch (AuthFailureError authFailureError) {
                    authFailureError.printStackTrace();
                    bresponse.setHeands(new HashMap<String, String>());
                    MLog.e("INetUtilVolley","获取head出错");
                }

                mEvent.onResponseOk(bresponse);
                // Cleanup comes after onResponseOk, the same order as in the error path.
                _Cancel();
            }
        };
    }

    public BaseHttpResponse bresponse;
    public com.android.volley.Response.Listener<T> OkListener;
    public com.android.volley.Response.ErrorListener ErrListener;
}
