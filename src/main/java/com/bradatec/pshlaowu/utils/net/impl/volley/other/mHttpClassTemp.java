/*
 * Gives the adapter a way to read the HTTP status code and headers from its Volley request through
 * a cast.
 */
package com.bradatec.pshlaowu.utils.net.impl.volley.other;

import com.android.volley.AuthFailureError;

import java.util.Map;

public interface mHttpClassTemp {
    /** 得到http stats code值 */
    int getStusCode();

    Map<String,String> getHeaders() throws AuthFailureError;
}
