package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's request. */
public abstract class BaseReq {
    public abstract int getType();
}
