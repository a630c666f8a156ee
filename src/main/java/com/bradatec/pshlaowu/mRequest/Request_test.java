/*
 * Request carrying a mobile number and a type, marked to have its response handled as a JSON
 * object and identified by request type 1001.
 */
package com.bradatec.pshlaowu.mRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;
import com.bradatec.pshlaowu.utils.net.IRequest;

public class Request_test extends Request_Base {
    @RequestColumn("mobile")
    public String mobile;
    @RequestColumn("type")
    public String type;

    /**
     * Leaves both fields null for callers that set them afterwards.
     */
    public Request_test(){

    }
    /**
     * Note the argument order: type comes before mobile.
     */
    public Request_test(String type, String mobile) {
        this.type = type;
        this.mobile = mobile;
    }


    @Override
    public IRequest.HttpResponseMode getHttpResponseMode() {
        return IRequest.HttpResponseMode.mJsonObject;
    }

    @Override
    public String getUrl() {
        return "http://verify.test-host.example/Api/User/sendVerifyCode.html";
    }

    @Override
    public int getRequestTypeId() {
        return 1001;
    }
}
