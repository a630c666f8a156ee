/*
 * Holds one pending fragment switch: the target fragment class, the container id, constructor
 * parameters, a tag, and whether it is a push or a replace. setType and release return the same
 * object so calls can be chained, and release clears the class, parameters and tag while leaving
 * pId and the push flag as they were.
 */
package com.bradatec.pshlaowu.base.activity;

import com.bradatec.pshlaowu.adpter.comm.MyBaseEntity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;

/**
 * 临时页面切换实体
 */
public class BaseFragment$$Temp extends MyBaseEntity {

    /**
     * 跳转页面
     */
    public Class<? extends BaseFragment> cls;

    /**
     * 主Id
     */
    public int pId;

    /**
     * 跳转页面 参数
     */
    public Object[] params;

    /**
     * 跳转页面唯一标识
     */
    public String ftag;

    private int type;  // 0 push 1 replace

    public BaseFragment$$Temp(Class<? extends BaseFragment> cls, int pId, boolean isPush, Object[] params) {
        super();
        this.cls = cls;
        this.params = params;
        this.pId = pId;
        setType(isPush);
    }

    /**
     * Defaults to a push.
     */
    public BaseFragment$$Temp(Class<? extends BaseFragment> cls, int pId, Object[] params) {
        this(cls, pId, true, params);
    }


    public BaseFragment$$Temp setType(boolean isPush) {
        type = isPush ? 0 : 1;
        return this;
    }

    /**
     * 是否为压入
     */
    public boolean isPush() {
        return type == 0;
    }

    /**
     * 资源释放
     */
    public BaseFragment$$Temp release() {
        cls = null;
        params = null;
        ftag = null;
        return this;
    }
}
