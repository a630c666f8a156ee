package com.bradatec.pshlaowu.eventbus;

/**
 * 更改layout管理
 */
public class EventLayoutMannger {
}
