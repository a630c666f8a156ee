/*
 * Exposes one custom permission name as a constant inside a nested permission class.
 */
package com.bradatec.pshlaowu;

/**
 *
 * 包含权限信息描述。
 *
 */
public final class Manifest {
  public static final class permission {
    /**
     * 应用接受自定义广播的权限。
     */
    public static final java.lang.String JPUSH_MESSAGE = "com.bradatec.pshlaowu.permission.JPUSH_MESSAGE";
  }
}
