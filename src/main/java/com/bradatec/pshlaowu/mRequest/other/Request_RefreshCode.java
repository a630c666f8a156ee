/*
 * Request to create a new QR code for a user; uid has no default, stays null until the caller
 * fills it in and is the only parameter.
 */
package com.bradatec.pshlaowu.mRequest.other;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 刷新二维码
 */
public class Request_RefreshCode extends Request_Base {
    @RequestColumn("uid")
    public String uid;

    @Override
    public int getRequestTypeId() {
        return 1087;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/Qrcode/createQrcode";
    }
}
