/*
 * Request for looking up a product by its EAN code. The type id marks it in responses, and the URL
 * adds the code as the ean query parameter.
 */
package com.bradatec.pshlaowu.utils.other.Barcode.Request;

import com.bradatec.pshlaowu.utils.net.IRequest;

public class Request_SelectBarcode extends IRequest {
    protected String ean;

    public static final int SelectBarcodeTypeId = 720113;

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public Request_SelectBarcode(String str) {
        ean = str;
    }

    @Override
    public int getRequestTypeId() {
        return SelectBarcodeTypeId;
    }

    @Override
    public String getUrl() {
        return "http://tiaoma.cnaidc.com/jbestd.asp?ean="+ean;
    }
}
