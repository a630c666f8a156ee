/*
 * Entities print themselves as JSON via the shared GsonUtil instance, by runtime class; toJson
 * returns that text.
 */
package com.bradatec.pshlaowu.adpter.comm;

import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;

import java.io.Serializable;

public class MyBaseEntity implements Serializable {

    @Override
    public String toString() {
        return GsonUtil.getInstance().ObjToJson(this,getClass());
    }
    public String toJson(){
        return  toString();
    }
}
