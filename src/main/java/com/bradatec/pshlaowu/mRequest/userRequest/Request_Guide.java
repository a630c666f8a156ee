/*
 * Request for registration guidance text, sent with a single type parameter.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 注册说明
 */
public class Request_Guide extends Request_Base {
    /**
     * 0 实名认证 1 其他认证(0 ，1都要调接口)
     * @param type
     */
    public Request_Guide(String type) {
        // type is kept as a String, and the constructor does not check that it is one of the two
        // documented values.
        this.type=type;
    }

    @Override
    public int getRequestTypeId() {
        return 1132;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/Public/getRegisterSet";
    }

    @RequestColumn("type")
    public String type;

}
