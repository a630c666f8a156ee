/*
 * Builds an image-upload request that carries one File under the key "file", with type id 1005 and
 * a fixed endpoint URL.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

import java.io.File;

/**
 * 上传图片
 */

public class Request_uploadPic extends Request_Base{
    @RequestColumn("file")
    public File file;


    /**
     * The file is stored as given; neither a null nor a missing file is rejected here.
     */
    public Request_uploadPic(File file) {
        super();
        this.file = file;
    }

    @Override
    public int getRequestTypeId() {
        return 1005;
    }

    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/Other/uploadPic";
    }

}
