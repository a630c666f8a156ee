/*
 * Adds no members of its own, so callers use only what Response_Base provides for this reply.
 */
package com.bradatec.pshlaowu.mResponse.commResponse;

import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Response_GetCode extends Response_Base {
    public Response_GetCode(BaseHttpResponse httpResponse) {
        super(httpResponse);
    }
}
