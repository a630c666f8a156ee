package com.bradatec.pshlaowu.eventbus;

/**
 * 劳务详情需要刷新
 */
public class EventLabourDetail {

}
