/*
 * Requests version data. It takes no constructor arguments and uses a fixed id of "1".
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 数据结构版本动态更新
 * (返回项目发布中的版本)
 * <p/>
 */
public class Request_ProjectGetVersion2 extends Request_Base {

    @Override
    public int getRequestTypeId() {
        return 1073;
    }

    @Override
    public String getUrl() {
         // Apart from the base fields, id is the only RequestColumn field this class declares.
         return "http://api.example/apiShop/Public/getVersion2";
    }

    /** id 写死为1 */
    @RequestColumn("id")
    public String id = "1";
}
