/*
 * Request whose URL is the string passed to the constructor or to setmUrl, with its own type id so
 * its responses can be told apart.
 */
package com.bradatec.pshlaowu.utils.other.Barcode.Request;

import com.bradatec.pshlaowu.utils.net.IRequest;

public class Request_getBarcodeName extends IRequest {
    protected String mUrl;

    public static final int getBarcodeNameTypeId = 54666;

    @Override
    public int getRequestTypeId() {
        return getBarcodeNameTypeId;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public Request_getBarcodeName(String str) {
        mUrl = str;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
