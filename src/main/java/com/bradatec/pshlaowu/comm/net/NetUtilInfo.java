package com.bradatec.pshlaowu.comm.net;

/**
 * 选择网络处理Handler
 */
public final class NetUtilInfo {

    /**
     * 网络工具类型
     */
    public final static int DefalutNetUtil = 1;
    /**
     * VolleyUtil
     */
    public final static int VolleyUtil = 1;


}
